/*
 * Runs the profile-setup and user-home requests and publishes each outcome to one of five LiveData
 * fields that the UI observes. Every request goes through ApiClient.service() with
 * RxSchedulers.applySchedulers(). An HttpObserver then stores either the response entity or an
 * entity built from the failure message, so observers read success and failure from the same
 * field. Image work runs first on an io thread. uploadAvatar compresses one file through
 * FileCompressor. uploadFaceImages compresses and uploads the local files in a list, then saves
 * the joined address list as the signature through updateSignature.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.elvishew.xlog.XLog
import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.base.entity.AvatorImageEntity
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.UploadImageEntityVO
import com.lanlaria.base.entity.circle.CircleStatusEntity
import com.lanlaria.base.entity.circle.CircleUserHomeEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.utils.ImageCompressor
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class Welcome1ViewModel : BaseViewModel() {

    /**
     * 更新昵称结果
     */
    val circleStatus: MutableLiveData<BaseEntity<CircleStatusEntity?>> = MutableLiveData()

    /**
     * 上传头像结果
     */
    val avatarImage: MutableLiveData<BaseEntity<AvatorImageEntity>> =
        MutableLiveData()

    /**
     * 更新 校园 地区 结果
     */
    val profileUpdate: MutableLiveData<BaseEntity<Any>> = MutableLiveData()

    /**
     * 更新 个签 结果
     */
    val signatureUpdate: MutableLiveData<BaseEntity<Any>> = MutableLiveData()

    /**
     * 自己或者他人主页 结果
     */
    val userHome: MutableLiveData<BaseEntity<CircleUserHomeEntity>> = MutableLiveData()


    /**
     * 自己或者他人主页
     */
    fun loadUserHome(other_member_id: String) {
        // Both outcomes go to userHome, and a null entity passed to onSuccess is stored as it is.
        ApiClient.service().getUserHome(other_member_id)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<CircleUserHomeEntity>>() {
                override fun onSuccess(entity: BaseEntity<CircleUserHomeEntity>?) {
                    userHome.value = entity
                }

                override fun onFailure(message: String?) {
                    // Unlike the other failure paths, which pass only the message, this one builds
                    // the entity from 201 and the message.
                    userHome.value = BaseEntity(201, message)
                }

            })
    }


    /**
     * 更新昵称
     */
    fun updateNickName(nickName: String) {
        // Only the nickname is sent, as the first positional argument of updateProfile.
        ApiClient.service().updateProfile(
            nickName
        )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                // Success publishes nothing by itself; it chains loadCircleStatus, so circleStatus
                // receives the refreshed status, while a nickname failure reaches the same field
                // as a message-only entity.
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    //更新昵称成功
                    loadCircleStatus()
                }

                override fun onFailure(message: String?) {
                    //更新昵称失败
                    circleStatus.value = BaseEntity(message)
                }

            })
    }

    /**
     * 更新校园和地区
     */
    fun updateCitySchool(city: String, school: String) {
        // Shares profileUpdate with updatePresentation, so an observer cannot tell from the field
        // which call produced the value; if both run at once, the later callback wins.
        ApiClient.service().updateProfile(
            city = city,
            school = school
        )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    //更新地区和学校成功
                    profileUpdate.value = baseEntity
                }

                override fun onFailure(message: String?) {
                    //更新地区和学校失败
                    profileUpdate.value = BaseEntity(message)
                }

            })
    }


    /**
     * 更新 职位、职称
     */
    fun updatePresentation(position: String, presentation: String) {
        // Writes the same profileUpdate field as updateCitySchool, with the same success and
        // failure handling.
        ApiClient.service().updateProfile(
            position = position,
            presentation = presentation
        )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    profileUpdate.value = baseEntity
                }

                override fun onFailure(message: String?) {
                    profileUpdate.value = BaseEntity(message)
                }

            })
    }


    /**
     * 查询会籍信息
     */
    fun loadCircleStatus() {
        // Runs on its own or after a successful nickname update; both routes end by writing
        // circleStatus.
        ApiClient.service().getCircleStatus()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<CircleStatusEntity?>>() {
                override fun onSuccess(baseEntity: BaseEntity<CircleStatusEntity?>) {
                    //会籍状态
                    circleStatus.value = baseEntity
                }

                override fun onFailure(message: String?) {
                    circleStatus.value = BaseEntity(message)
                }

            })
    }

    /**
     * 上传头像,单图片上传
     */
    fun uploadAvatar(imgFile: File) {
        // A missing file returns without any request or LiveData update, so observers get no
        // result at all.
        if (imgFile.exists()) {
            // just emits on the io thread picked by subscribeOn, and no observeOn follows, so the
            // compression and the request setup in accept both run on that thread. An exception
            // thrown there goes to the Throwable consumer on the same thread, which is why that
            // consumer uses postValue instead of value.
            Observable.just(imgFile)
                .subscribeOn(Schedulers.io())
                .map(FileCompressor)
                .subscribe(object : Consumer<File?> {

                    override fun accept(o: File?) {
                        // FileCompressor's apply returns a non-null File, so the value mapped here
                        // is not null.
                        upload(o!!)
                    }

                    private fun upload(file: File) {
                        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                        // The compressed file is sent under the form field "file", with its own
                        // file name.
                        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
                        ApiClient.service().uploadAvatar(body).compose(
                            RxSchedulers.applySchedulers()
                        )
                            .subscribe(object : HttpObserver<BaseEntity<AvatorImageEntity>>() {
                                override fun onSuccess(baseEntity: BaseEntity<AvatorImageEntity>) {
                                    avatarImage.value = baseEntity
                                }

                                override fun onFailure(message: String?) {
                                    avatarImage.value = BaseEntity(message)

                                }

                            })
                    }
                }, Consumer<Throwable> { avatarImage.postValue(BaseEntity(it.message)) })
        }
    }

    /**
     *上传心情图片,多图片上传
     */
    fun uploadFaceImages(faceList: List<String>) {
        Observable.just(faceList)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Consumer<Any> {
                override fun accept(o: Any) {
                    uploadFaceList(o as List<String>)
                }

                private fun uploadFaceList(list: List<String>) {
                    // parts and indexList grow in step: the k-th part belongs to list position
                    // indexList[k].
                    var parts: ArrayList<MultipartBody.Part> = ArrayList()
                    val indexList: ArrayList<Int> = ArrayList()
                    //按索引记录所有图片地址
                    val map: MutableMap<Int, String> = mutableMapOf()
                    // mutableMapOf keeps insertion order, and keys go in as 0 to n-1, so later
                    // iteration walks the original list order even after values are replaced.
                    list.forEachIndexed { index, url ->
                        map[index] = url
                        XLog.d(">>upimg>>source>url=${url}")
                        val file = File(url)
                        //只添加文件生成的part
                        if (!url.startsWith("http") && file.exists()) {
                            XLog.d(">>upimg>>parts>url=${url}")
                            // Only entries that do not start with "http" and name an existing file
                            // are uploaded; remote addresses and missing local paths stay in map
                            // unchanged.
                            indexList.add(index)
                            // The compressed copy is what gets uploaded, under the field name
                            // files[]; this runs on the io thread set by subscribeOn.
                            val oldFile = ImageCompressor.with(LanlariaApplication.appContext).compress(file)
                            XLog.d("fileSize=" + oldFile.length())
                            val requestfile = RequestBody.create(MediaType.parse("multipart/form-data"), oldFile)
                            //获取图片文件要用到的请求图片
                            val body = MultipartBody.Part.createFormData("files[]", oldFile.name, requestfile)
                            parts.add(body)
                        }
                    }
                    // Holds the comma-joined result for both branches; an empty faceList leaves it
                    // empty, and updateSignature is still called with an empty string.
                    var portraitList: String = ""

                    // With no local files there is no upload request, and the original entries are
                    // joined and saved directly.
                    if (indexList.isEmpty()) {
                        //表示没有文件上传
                        map.forEach { (index, url) ->
                            if (index < list.size - 1) {
                                // A comma follows every entry except the one at index list.size -
                                // 1, so three entries a, b, c join to a,b,c.
                                portraitList += "${url},"
                            } else {
                                portraitList += url
                            }
                        }
                        XLog.d(">>upimg>>portraitList1=$portraitList")
                        updateSignature(portraitList)
                    } else {
                        //有图片上传
                        ApiClient.service().uploadMultiImg(parts)
                            .compose(
                                RxSchedulers.applySchedulers()
                            )
                            .subscribe(
                                object : HttpObserver<BaseEntity<UploadImageEntityVO>>() {
                                    override fun onSuccess(baseEntity: BaseEntity<UploadImageEntityVO>) {
                                        // Response entries are matched to indexList by position,
                                        // so this relies on the server returning them in upload
                                        // order and no more than indexList holds. Example: the
                                        // list [r1, /x.jpg, r2, /y.jpg], where r1 and r2 are
                                        // remote, gives indexList [1, 3]; results u1 and u2
                                        // replace positions 1 and 3, and the list joins to
                                        // r1,u1,r2,u2.
                                        val uploaded = baseEntity.data.list
                                        // If the response list is empty, the local paths stay in
                                        // map and are saved as they are.
                                        if (uploaded.isNotEmpty()) {
                                            var index = 0
                                            uploaded.forEach {
                                                //用上传后的地址替换本地文件地址
                                                val indexOfStringUrlList = indexList[index]
                                                map[indexOfStringUrlList] = it.url
                                                ++index
                                            }
                                        }
                                        //按顺序用逗号拼接所有地址
                                        map.forEach { (index, url) ->
                                            if (index < list.size - 1) {
                                                // Same joining rule as the no-upload branch, now
                                                // over the map with its replaced addresses.
                                                portraitList += "${url},"
                                            } else {
                                                portraitList += url
                                            }
                                        }
                                        XLog.d(">>upimg>>portraitList2=$portraitList")
                                        // The signature update's own callbacks then write
                                        // signatureUpdate, so that field carries the final result
                                        // of the whole flow.
                                        updateSignature(portraitList)
                                    }

                                    override fun onFailure(message: String?) {
                                        // An upload failure skips the signature update and reports
                                        // only the message.
                                        signatureUpdate.value = BaseEntity(message)
                                    }

                                }
                            )
                    }
                }

            }, Consumer<Throwable> { signatureUpdate.postValue(BaseEntity(it.message)) })
    }

    /**
     * 更新个签
     */
    private fun updateSignature(signature: String) {
        // Reached only from uploadFaceImages, which passes the comma-joined address string as the
        // signature.
        ApiClient.service().updateProfile(
            signature = signature
        )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    //更新个签成功
                    signatureUpdate.value = baseEntity
                }

                override fun onFailure(message: String?) {
                    //更新个签失败
                    signatureUpdate.value = BaseEntity(message)
                }

            })
    }

}
