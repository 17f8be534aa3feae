/*
 * Holds the comment-related requests shared by circle screens: posting a comment, deleting by id
 * and loading one dynamic's detail. It is open so that CircleViewModel and DynamicListViewModel
 * inherit these calls and their LiveData alongside their own. Each method sends its request
 * through ApiClient.getService() with RxSchedulers.applySchedulers() composed in. An HttpObserver
 * then writes the reply unchanged on success, or a BaseEntity wrapping the failure message, into
 * that call's LiveData.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.DynamicEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

open class CommentViewModel : BaseViewModel() {
    private var commentResult = MutableLiveData<BaseEntity<DynamicEntity?>?>()

    val commentResult2: MutableLiveData<BaseEntity<DynamicEntity?>?>
        get() = commentResult

    /**
     * 评论
     */
    fun addComment(
        post_id: Int,
        to_member_id: String,
        content: String
    ) {
        // post_id, to_member_id and content are forwarded by position with no checks, so empty
        // content is sent as is.
        ApiClient.getService().addComment(post_id, to_member_id, content)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<DynamicEntity?>?>() {
                override fun onSuccess(baseEntity: BaseEntity<DynamicEntity?>?) {
                    commentResult2.setValue(baseEntity)
                }

                override fun onFailure(message: String?) {
                    commentResult2.setValue(BaseEntity(message))
                }
            })
    }

    private var deleteResult = MutableLiveData<BaseEntity<Any?>?>()

    val deleteResult2: MutableLiveData<BaseEntity<Any?>?>
        get() = deleteResult


    /**
     * 删除
     */
    fun deleteComment(postId: Int) {
        // Success and failure both land in deleteResult2, so an observer has to decide which one
        // it got from the entity, not from which callback ran.
        ApiClient.getService().deleteComment(postId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<Any?>?>() {
                override fun onSuccess(baseEntity: BaseEntity<Any?>?) {
                    deleteResult2.setValue(baseEntity)
                }

                override fun onFailure(message: String?) {
                    deleteResult2.setValue(BaseEntity(message))
                }
            })
    }


    private var dynamicDetailResult = MutableLiveData<BaseEntity<DynamicEntity?>?>()

    val dynamicDetailResult2: MutableLiveData<BaseEntity<DynamicEntity?>?>
        get() = dynamicDetailResult

    /**
     * 动态详情接口
     */
    fun loadDynamicDetail(postId: Int) {
        // Each call fetches the detail again; nothing here caches it.
        ApiClient.getService().getDynamicDetail(postId).compose(RxSchedulers.applySchedulers()).subscribe(object :
            HttpObserver<BaseEntity<DynamicEntity?>?>() {
            override fun onSuccess(baseEntity: BaseEntity<DynamicEntity?>?) {
                dynamicDetailResult2.setValue(baseEntity)
            }

            override fun onFailure(message: String?) {
                dynamicDetailResult2.setValue(BaseEntity(message))
            }
        })
    }

}
