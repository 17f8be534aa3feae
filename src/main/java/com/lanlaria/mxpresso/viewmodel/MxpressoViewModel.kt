/*
 * Holds a shop screen's state: the listed goods, a cart of separate entries, and LiveData that
 * carry network results and cart changes to observers. addToCart copies goods into the cart,
 * merges repeat adds into the matching entry, drops entries that reach zero and publishes the
 * cart. For one add type it also writes the summed cart quantity back onto the listed goods and
 * publishes that item's position. totalBuyQuantity and totalPrice are recomputed from the cart on
 * every read. Each load method posts either the server's BaseEntity or a 201 entity holding the
 * failure message, so one observer receives both outcomes.
 */
package com.lanlaria.mxpresso.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.mxpresso.api.ApiHelper
import com.lanlaria.mxpresso.entity.Goods
import com.lanlaria.mxpresso.entity.GoodsListEntity
import com.lanlaria.mxpresso.entity.PlusGoodsFromType
import com.lanlaria.mxpresso.entity.SpaceStoreEntity
import com.lanlaria.mxpresso.entity.StoreEntity
import com.lanlaria.mxpresso.entity.StoreListEntity
import com.lanlaria.mxpresso.entity.UpdateGoods

import java.math.BigDecimal

class MxpressoViewModel : BaseViewModel() {

    /**
     * Listed goods for the current store, replaced from outside; updateCartQuantity and
     * resetBuyQuantities write the buyQuantity of its items.
     */
    var goodsList: MutableList<Goods> = mutableListOf()
    /**
     * Holds copies, so one listed goods can have several entries that differ in whatever
     * Goods.equals compares.
     */
    val cartGoods: MutableList<Goods> = arrayListOf()
    val cartGoodsLiveData: MutableLiveData<List<Goods>> = MutableLiveData()
    /**
     * Carries the goods' index in goodsList with the goods itself, so a list view can refresh a
     * single row.
     */
    val updateGoodsLiveData: MutableLiveData<UpdateGoods> = MutableLiveData()
    /**
     * Posted by loadSpaceStore: either the space's store or a placeholder when it has none.
     */
    val curSpaceLiveData: MutableLiveData<StoreEntity> = MutableLiveData()
    private val storeListLiveData: MutableLiveData<BaseEntity<StoreListEntity>> = MutableLiveData()
    val spaceStoreLiveData: MutableLiveData<BaseEntity<SpaceStoreEntity>> = MutableLiveData()
    val goodsListLiveData: MutableLiveData<BaseEntity<GoodsListEntity>> = MutableLiveData()


    fun cartGoodsLiveData() = cartGoodsLiveData

    fun getSpaceLiveData() = curSpaceLiveData

    fun getStoreListLiveData() = storeListLiveData

    fun spaceStoreLiveData() = spaceStoreLiveData

    fun goodsListLiveData() = goodsListLiveData

    fun updateGoodsLiveData() = updateGoodsLiveData

    // Sets the listed goods' quantity to the sum of its cart entries and publishes its position
    private fun updateCartQuantity(id: String?) {
        // Example: cart entries with the same id and quantities 2 and 1 give the listed goods 3.
        // If the id is not in goodsList, nothing is published.
        var goodsUpdate: Goods? = null
        var position = 0
        val size = this.goodsList.size
        for (i in 0 until size) {
            val goods = this.goodsList[i]
            if (TextUtils.equals(goods.id, id)) {
                // Counts by id only, so entries that Goods.equals keeps apart are added together
                // here.
                var count = 0
                for (cartGoods1 in cartGoods) {
                    if (TextUtils.equals(cartGoods1.id, id)) {
                        count += cartGoods1.buyQuantity
                    }
                }
                goods.buyQuantity = count
                goodsUpdate = goods
                position = i
                // Only the first listed goods with that id is updated.
                break
            }
        }
        if (goodsUpdate != null) {
            val updateGoods = UpdateGoods(position, goodsUpdate)
            // Assigned with value rather than postValue, so this must run on the main thread.
            this.updateGoodsLiveData.value = updateGoods
        }
    }

    /**
     * Changes the cart by count units of goods. It sets LiveData values directly, so it must be
     * called on the main thread.
     */
    fun addToCart(count: Int, goods: Goods, type: Int) {
        var addGoods: Goods? = null
        if (this.containsGoods(goods)) {
            addGoods = this.findCartGoods(goods)
            if (addGoods != null) {
                // A negative count lowers the quantity; e.g. quantity 1 with count -1 reaches 0,
                // and the entry is removed.
                addGoods.buyQuantity += count
                if (addGoods.buyQuantity <= 0) this.cartGoods.remove(addGoods)
            }
        } else {
            // Copied so that changes to the cart entry and to the listed goods, such as those
            // updateCartQuantity makes, stay apart.
            addGoods = copyGoods(goods)
            // A new entry starts at quantity 1, whatever count is.
            addGoods.buyQuantity = 1
            this.cartGoods.add(addGoods)
        }
        // The cart list itself is set, not a snapshot, so observers holding it also see later adds
        // and removals.
        this.cartGoodsLiveData.value = this.cartGoods
        // Only this add type writes quantities back to goodsList; other types change just the
        // cart.
        if (PlusGoodsFromType.CAR.fromType == type) {
            this.updateCartQuantity(goods.id)
        }
    }

    private fun findCartGoods(goods: Goods?): Goods? {
        val size = this.cartGoods.size
        for (i in 0 until size) {
            val cartGoods1 = this.cartGoods[i]
            // Matches by id and remark (Goods.equals(Goods)), so it finds the same entry containsGoods
            // reported.
            if (goods != null && cartGoods1.equals(goods)) {
                return cartGoods1
            }
        }
        return null
    }

    /**
     * Clears only the listed goods; cart entries keep their quantities.
     */
    fun resetBuyQuantities() {
        for (goods in this.goodsList) {
            goods.buyQuantity = 0
        }
    }

    private fun copyGoods(goods: Goods): Goods {
        val goods1 = Goods(
                goods.id, goods.cover, goods.name,
                min_price = goods.min_price,
                buyQuantity = goods.buyQuantity,
                remark = goods.remark, car_id = goods.car_id,
                car_price = goods.car_price,
                curAttr = goods.curAttr
        )
        return goods1
    }


    private fun containsGoods(goods: Goods): Boolean {
        val size = this.cartGoods.size
        for (i in 0 until size) {
            val cartGoods1 = this.cartGoods[i]
            if (cartGoods1.equals(goods)) {
                return true
            }
        }
        return false
    }

    /**
     * Sums every cart entry on each read; an empty cart gives 0.
     */
    val totalBuyQuantity: Int get() {
        var count = 0
        for (cartGood in cartGoods) {
            count += cartGood.buyQuantity
        }
        return count
    }

    /**
     * Example: entries priced 3.50 with quantity 2 and 1.00 with quantity 1 give 0.00 + 7.00 +
     * 1.00 = "8.00". An empty cart gives "0.00". BigDecimal keeps the sum free of floating-point
     * rounding.
     */
    val totalPrice: String get() {
        var total = BigDecimal("0.00")
        for (cartGood in cartGoods) {
            // The total uses each entry's car_price, not min_price, and each price must parse as a
            // BigDecimal.
            val bigPrice = BigDecimal(cartGood.car_price)
            val add = total.add(bigPrice.multiply(BigDecimal(cartGood.buyQuantity)))
            total = add
        }
        return total.toString()
    }

    /**
     * A null spaceId is sent as an empty string. postValue accepts calls from any thread.
     */
    fun loadStoreList(spaceId: String?, page: Int) {
        ApiHelper.service()
                .fetchStoreList(spaceId ?: "", page)
                .compose(RxSchedulers.compose())
                .subscribe(object : HttpObserver<BaseEntity<StoreListEntity>>() {
                    override fun onFailure(message: String) {
                        storeListLiveData.postValue(BaseEntity(201, message))
                    }

                    override fun onSuccess(baseEntity: BaseEntity<StoreListEntity>) {
                        storeListLiveData.postValue(baseEntity)
                    }

                })
    }

    /**
     * A null spaceId is sent as an empty string. A success posts to spaceStoreLiveData and also
     * sets curSpaceLiveData.
     */
    fun loadSpaceStore(spaceId: String?) {
        ApiHelper.service()
                .fetchSpaceStore(spaceId ?: "")
                .compose(RxSchedulers.compose())
                .subscribe(object : HttpObserver<BaseEntity<SpaceStoreEntity>>() {
                    override fun onFailure(message: String) {
                        spaceStoreLiveData.postValue(BaseEntity(201, message))
                    }

                    override fun onSuccess(baseEntity: BaseEntity<SpaceStoreEntity>) {
                        spaceStoreLiveData.postValue(baseEntity)
                        // Only is_has_store equal to 1 yields the response's store; any other
                        // value, or null data, yields a placeholder.
                        if (baseEntity.data != null && baseEntity.data!!.is_has_store == 1) {
                            curSpaceLiveData.postValue(baseEntity.data!!.store)
                        } else { //无默认店铺
                            // The placeholder is mostly empty and false fields, carrying the space
                            // name and other message from the response, each empty when data is
                            // null.
                            curSpaceLiveData.postValue(
                                    StoreEntity("", "", baseEntity.data?.space_name ?: "", "",
                                            false, false, "", 0, "", baseEntity.data?.other_message ?: "")
                            )
                        }
                    }
                })
    }

    /**
     * A null storeId is sent as an empty string.
     */
    fun loadGoodsList(storeId: String?, page: Int) {
        ApiHelper.service()
                .fetchStoreBaseGoodsList(storeId ?: "", page)
                .compose(RxSchedulers.compose())
                .subscribe(object : HttpObserver<BaseEntity<GoodsListEntity>>() {
                    override fun onFailure(message: String) {
                        goodsListLiveData.postValue(BaseEntity(201, message))
                    }

                    override fun onSuccess(baseEntity: BaseEntity<GoodsListEntity>) {
                        goodsListLiveData.postValue(baseEntity)
                    }

                })
    }

}
