/*
 * Saves a team's service content, a list of typed entries serialized to JSON, after putting
 * uploaded image urls into its image entries. updateServiceWithFaces records every image path by
 * its position and compresses and uploads only those that are existing local files. It then
 * replaces each uploaded path with the url the server returned for it and passes the full ordered
 * url list to updateService. updateService writes those urls into the image entries in order and
 * sends the JSON; its response or any error message lands in result.
 */
package com.lanlaria.teamcenter.viewmodel

import android.text.TextUtils

import android.arch.lifecycle.MutableLiveData

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.UploadImageEntity
import com.lanlaria.base.entity.UploadImageEntityVO
import com.lanlaria.base.entity.team.FriendTeamEntity
import com.lanlaria.base.entity.team.TeamServiceEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.utils.ImageCompressor

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.LinkedHashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditServiceViewModel : BaseViewModel() {

    val result = MutableLiveData<BaseEntity<FriendTeamEntity>>()

    /**
     * The nth entry whose type is image receives the nth url from list, since index only advances
     * on image entries. list must therefore hold at least as many entries as content has image
     * entries; when list is null the content is sent unchanged.
     */
    fun updateService(team_id: String, content: MutableList<TeamServiceEntity>, list: List<UploadImageEntity>?) {
        if (list != null) {
            var index = 0
            content.forEach { entity ->
                if (TextUtils.equals("image", entity.type)) {
                    entity.content = list[index].url
                    index++
                }
            }
        }
        val gson = Gson()
        // Serialization happens after the url substitution, so the JSON carries the new image
        // urls.
        val json = gson.toJson(content)
        ApiClient.get().updateTeamService(team_id, json)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<FriendTeamEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<FriendTeamEntity>) {
                        result.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        // Failures here use the two-argument constructor with 201 alongside the
                        // message, unlike the upload failure path below, which passes only the
                        // message.
                        result.postValue(BaseEntity(201, message))
                    }
                })
    }

    fun updateServiceWithFaces(team_id: String, content: MutableList<TeamServiceEntity>, faceList: List<String>) {
        if (faceList.isEmpty()) {
            updateService(team_id, content, null)
            return
        }

        Observable.just<List<String>>(faceList)
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer<List<String>> { paths ->
                    val parts = mutableListOf<MultipartBody.Part>()
                    // Holds the position in paths of each file that is uploaded, in the same order
                    // as parts.
                    val indexList = mutableListOf<Int>()
                    // Keeps every image in its original position; uploaded ones get their new url later
                    val map = LinkedHashMap<Int, String>()
                    var index = 0
                    paths.forEach {
                        map[index] = it
                        XLog.d(">>upimg>>source>url=$it")
                        val file = File(it)
                        // Entries starting with http are treated as already uploaded and keep
                        // their value. A local path whose file is missing is also kept as is and
                        // is not uploaded.
                        if (!it.startsWith("http") && file.exists()) {
                            XLog.d(">>upimg>>parts>url=${it}")
                            indexList.add(index)
                            val oldFile = ImageCompressor.with(LanlariaApplication.appContext).compress(file)
                            XLog.d("fileSize=${oldFile.length()}")
                            val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), oldFile)
                            val body = MultipartBody.Part.createFormData("files[]", oldFile.name, requestFile)
                            parts.add(body)
                        }
                        // index counts every path, not only uploaded ones, so map keys and
                        // indexList values both refer to positions in paths.
                        index++
                    }

                    // With nothing to upload, the paths themselves become the url list in their
                    // original order.
                    if (indexList.isEmpty()) {
                        val list = mutableListOf<UploadImageEntity>()
                        map.forEach { entity ->
                            val url = entity.value
                            list.add(UploadImageEntity(url))
                        }

                        updateService(team_id, content, list)
                    } else {
                        ApiClient.get().uploadMultiImg(parts)
                                .compose(RxSchedulers.ioToMain())
                                .subscribe(object : HttpObserver<BaseEntity<UploadImageEntityVO>>() {
                                    override fun onSuccess(baseEntity: BaseEntity<UploadImageEntityVO>) {
                                        val entityList = baseEntity.data.list
                                        if (entityList.isNotEmpty()) {
                                            var i = 0
                                            // The code relies on the returned urls following the
                                            // order of the parts: the i-th url overwrites the map
                                            // entry at indexList[i]. For paths r0, /local/b.jpg,
                                            // r2, indexList is [1], so a returned url u gives the
                                            // list r0, u, r2.
                                            entityList.forEach {
                                                val index = indexList[i]
                                                map[index] = it.url
                                                i++
                                            }

                                            val list = mutableListOf<UploadImageEntity>()
                                            map.forEach { entity ->
                                                val url = entity.value
                                                list.add(UploadImageEntity(url))
                                            }

                                            // The service is updated only after the upload
                                            // succeeds, so result then reports the update
                                            // response.
                                            updateService(team_id, content, list)
                                        }

                                    }

                                    override fun onFailure(message: String) {
                                        result.postValue(BaseEntity(message))
                                    }
                                })
                    }
                }, Consumer<Throwable> { throwable ->
                    result.postValue(BaseEntity(throwable.message ?: throwable.toString()))
                })
    }
}
