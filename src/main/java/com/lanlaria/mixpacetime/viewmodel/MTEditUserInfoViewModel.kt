/*
 * Loads and saves the member profile for the edit screen. loadProfile fetches member info and
 * application state in parallel and merges them through MemberApplyZipper into profileLiveData.
 * updateUserInfo starts a fixed chain in which each step calls the next. It first uploads the
 * local avatar, if there is one. PortraitListConsumer then compresses and uploads any local face
 * images on the IO scheduler and puts the returned URLs back at their original positions. Finally
 * submitProfile sends every field. Failures at any step, and the final server reply, are posted to
 * editResult.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.elvishew.xlog.XLog
import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.UploadImageEntity
import com.lanlaria.base.entity.UploadImageEntityVO
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.HttpClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTApplyEntity
import com.lanlaria.mixpacetime.entity.MTMemberInfoEntity
import com.lanlaria.utils.ImageCompressor
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 编辑用户信息
 */

class MTEditUserInfoViewModel : BaseViewModel() {
    /**
     * Holds either the merged member and application pair or a BaseEntity built from a failure
     * message; when either source call does not return 200, the zipper leaves data unset and the
     * code at its default.
     */
    val profileLiveData = MutableLiveData<BaseEntity<Pair<MTMemberInfoEntity, MTApplyEntity>>>()
    /**
     * Single outlet for the whole save chain: avatar upload failure, face processing errors, face
     * upload failure and the final update reply all post here, so observers must handle every
     * outcome from this one value.
     */
    val editResult = MutableLiveData<BaseEntity<Any>>()

    fun loadProfile() {
        val getInfo = ApiServiceHolder.getService().getKnowTimeInfo()
        val getApply = ApiServiceHolder.getService().getExamineSelectInfo()
        // zip waits for both calls and emits one combined value; if either call errors, the zip
        // errors and onFailure runs, so half a result is never posted.
        Observable.zip(getInfo, getApply, MemberApplyZipper.instance)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<Pair<MTMemberInfoEntity, MTApplyEntity>>>() {
                override fun onFailure(message: String) {
                    profileLiveData.postValue(BaseEntity(message))
                }

                override fun onSuccess(mtMemberInfoEntityBaseEntity: BaseEntity<Pair<MTMemberInfoEntity, MTApplyEntity>>) {
                    profileLiveData.postValue(mtMemberInfoEntityBaseEntity)
                }
            })
    }

    /**
     * portrait may be a remote URL or a local path, and faceList entries may mix both; every other
     * parameter is passed unchanged to the final update request.
     */
    fun updateUserInfo(
        real_name: String,
        gender: Int,
        position: String,
        company_name: String,
        school: String,
        skills: String,
        skills_custom: String,
        interests: String,
        interests_custom: String,
        introduce: String,
        portrait: String,
        faceList: List<String>
    ) {
        val avatar = File(portrait)
        // A value starting with "http", or a path that is not an existing file, is forwarded as
        // given and skips the avatar upload.
        if (portrait.startsWith("http") || !avatar.exists()) {
            uploadPortraits(
                portrait,
                faceList,
                real_name,
                gender,
                position,
                company_name,
                school,
                skills,
                skills_custom,
                interests,
                interests_custom,
                introduce
            )
            // Without this return the upload path below would also run and the profile would be
            // submitted twice.
            return
        }
        // Local avatar: compress and upload it before handling the face list
        val compress = ImageCompressor.with(LanlariaApplication.appContext).compress(avatar)
        // Logs the compressed size in whole kilobytes; integer division truncates, so a 1500-byte
        // file logs 1.
        XLog.d("fileSize=" + compress.length() / 1024)
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), compress)
        // The compressed file, not the original, is sent under the form field name "file".
        val part = MultipartBody.Part.createFormData("file", compress.name, body)
        // The avatar upload goes through HttpClient's service, while the face images and the
        // profile update go through ApiServiceHolder.
        val service = HttpClient.getService()
        service.uploadImage(part).compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<UploadImageEntity>>() {
                override fun onFailure(message: String) {
                    editResult.postValue(BaseEntity(message))
                }

                // The returned URL replaces the local path, so in this branch submitProfile
                // receives the uploaded avatar location.
                override fun onSuccess(baseEntity: BaseEntity<UploadImageEntity>) {
                    uploadPortraits(
                        baseEntity.data.url,
                        faceList,
                        real_name,
                        gender,
                        position,
                        company_name,
                        school,
                        skills,
                        skills_custom,
                        interests,
                        interests_custom,
                        introduce
                    )
                }

            })
    }

    /**
     * Moves the face list onto the IO scheduler so PortraitListConsumer compresses files and
     * builds multipart bodies off the calling thread. If the consumer throws, for example during
     * compression, RxJava's lambda subscriber routes the exception to the error Consumer, which
     * posts its message to editResult.
     */
    private fun uploadPortraits(
        portrait: String,
        faces: List<String>,
        realName: String,
        gender: Int,
        position: String,
        companyName: String,
        school: String,
        skills: String,
        skillsCustom: String,
        interests: String,
        interestsCustom: String,
        introduce: String
    ) {
        Observable.just(faces)
            .observeOn(Schedulers.io())
            .subscribe(
                PortraitListConsumer(
                    this,
                    portrait,
                    realName,
                    gender,
                    position,
                    companyName,
                    school,
                    skills,
                    skillsCustom,
                    interests,
                    interestsCustom,
                    introduce
                ),
                Consumer<Throwable> { editResult.postValue(BaseEntity(it.message)) }
            )
    }

    /**
     * Last step of the chain: faces arrives as one comma-joined string in the original list order,
     * and the server reply, success or failure, is posted to editResult.
     */
    private fun submitProfile(
        portrait: String,
        faces: String,
        realName: String,
        gender: Int,
        position: String,
        companyName: String,
        school: String,
        skills: String,
        skillsCustom: String,
        interests: String,
        interestsCustom: String,
        introduce: String
    ) {
        val mtService = ApiServiceHolder.getService()
        mtService.updateKnowTimeInfo(
            portrait, faces, realName, gender, position, companyName,
            school, skills, skillsCustom, interests, interestsCustom, introduce
        ).compose(RxSchedulers.ioToMain()).subscribe(object : HttpObserver<BaseEntity<Any>>() {
            override fun onFailure(message: String) {
                editResult.postValue(BaseEntity(message))
            }

            override fun onSuccess(anyBaseEntity: BaseEntity<Any>) {
                editResult.postValue(anyBaseEntity)
            }
        })
    }

    /**
     * Merges the two profile responses. The result gets code 200 and a (member info, application)
     * pair only when both codes are 200. Otherwise a fresh BaseEntity with default fields is
     * returned, so callers must check the code before reading data.
     */
    private class MemberApplyZipper : BiFunction<BaseEntity<MTMemberInfoEntity>, BaseEntity<MTApplyEntity>,
            BaseEntity<Pair<MTMemberInfoEntity, MTApplyEntity>>> {
        companion object {
            /**
             * Holds no state, so one shared instance serves every loadProfile call.
             */
            val instance = MemberApplyZipper()
        }

        override fun apply(memberInfoEntityBaseEntity: BaseEntity<MTMemberInfoEntity>,
            applyInfoEntityBaseEntity: BaseEntity<MTApplyEntity>): BaseEntity<Pair<MTMemberInfoEntity, MTApplyEntity>> {
            val ret = BaseEntity<Pair<MTMemberInfoEntity, MTApplyEntity>>()
            if (memberInfoEntityBaseEntity.code == 200 && applyInfoEntityBaseEntity.code == 200) {
                ret.code = 200
                val memberInfo = memberInfoEntityBaseEntity.data
                val apply = applyInfoEntityBaseEntity.data
                ret.data = Pair(memberInfo, apply)
            }
            return ret
        }
    }

    /**
     * Carries every profile field across the thread hop into handlePortraitList. It is also handed
     * to PortraitUploadObserver, so the upload callback can read the same fields when it calls
     * submitProfile.
     */
    private class PortraitListConsumer(
        model: MTEditUserInfoViewModel,
        portrait: String,
        realName: String,
        gender: Int,
        position: String,
        companyName: String,
        school: String,
        skills: String,
        skillsCustom: String,
        interests: String,
        interestsCustom: String,
        introduce: String
    ) :
        Consumer<List<String>> {
        private val model: MTEditUserInfoViewModel = model
        private val portrait: String = portrait
        private val realName: String = realName
        private val gender: Int = gender
        private val position: String = position
        private val companyName: String = companyName
        private val school: String = school
        private val skills: String = skills
        private val skillsCustom: String = skillsCustom
        private val interests: String = interests
        private val interestsCustom: String = interestsCustom
        private val introduce: String = introduce


        override fun accept(imgList: List<String>) {
            handlePortraitList(imgList)
        }

        /**
         * Stores each entry under its list position and builds an upload part only for local files
         * that exist. Their positions are kept in array so the returned URLs can be put back in
         * place; remote URLs and missing paths stay as given.
         */
        fun handlePortraitList(imgList: List<String>) {
            // mutableMapOf keeps insertion order, which equals index order here, so iterating it
            // later rebuilds the list in its original sequence.
            var map: MutableMap<Int, String> = mutableMapOf()
            val array = ArrayList<Int>()
            val parts = ArrayList<MultipartBody.Part>()
            var i = 0
            for (img in imgList) {
                map.put(i, img)
                XLog.d(">>upimg>>source>url=$img")
                val fi = File(img)
                // Same local-file test as the avatar: a string starting with "http" is never
                // uploaded, even if a file by that name exists.
                if (!img.startsWith("http") && fi.exists()) {
                    XLog.d(">>upimg>>parts>url=$img")
                    array.add(i)
                    val compress = ImageCompressor.with(LanlariaApplication.appContext).compress(fi)
                    XLog.d("fileSize=${compress.length()}")
                    val body = RequestBody.create(MediaType.parse("multipart/form-data"), compress)
                    // Every face image uses the field name "files[]", so the request carries them
                    // as one array in the order the parts were added.
                    val part = MultipartBody.Part.createFormData("files[]", compress.name, body)
                    parts.add(part)
                }
                i++
            }
            val list = StringBuilder()
            // With no local files there is nothing to upload, so the list is joined and submitted
            // at once. For example, ["a","b","c"] appends a comma after keys 0 and 1 but not after
            // key 2, giving "a,b,c".
            if (array.isEmpty()) {
                for (index in map) {
                    // A comma goes after every entry except the one at the last index, so an empty
                    // face list submits an empty string.
                    if (index.key < imgList.size - 1) {
                        list.append(index.value).append(",")
                    } else {
                        list.append(index.value)
                    }
                }
                XLog.d(">>upimg>>portraitList1=$list")
                model.submitProfile(
                    portrait,
                    list.toString(),
                    realName,
                    gender,
                    position,
                    companyName,
                    school,
                    skills,
                    skillsCustom,
                    interests,
                    interestsCustom,
                    introduce
                )
            } else {
                // All local images go up in one request; the observer receives the shared map, the
                // position list and the still-empty builder so it can finish the join.
                val service = ApiServiceHolder.getService().uploadImages(parts)
                service.compose(RxSchedulers.ioToMain()).subscribe(PortraitUploadObserver(model, map, array, list, this, imgList))
            }
        }

        /**
         * Finishes the face upload: puts the returned URLs back at their local positions, joins
         * the list and submits the profile using the field values held by consumer.
         */
        private class PortraitUploadObserver(model: MTEditUserInfoViewModel,
                                             map: MutableMap<Int, String>,
                                             array: ArrayList<Int>,
                                             list: StringBuilder,
                                             consumer: PortraitListConsumer,
                                             imgList: List<String>) : HttpObserver<BaseEntity<UploadImageEntityVO>>() {
            private val model: MTEditUserInfoViewModel = model
            private val portraitList: MutableMap<Int, String> = map
            private val imgIndexList: ArrayList<Int> = array
            private val list: StringBuilder = list
            private val consumer: PortraitListConsumer = consumer
            private val imgList: List<String> = imgList

            override fun onSuccess(baseEntity: BaseEntity<UploadImageEntityVO>) {
                //此处只处理成功
                val images = baseEntity.data.list
                if (images != null && images.isNotEmpty()) {
                    var index = 0
                    // Returned URLs are matched to positions by order: the k-th URL replaces the
                    // entry at imgIndexList[k]. For example, faces ["http-a", "/p/b.jpg",
                    // "http-c"] give imgIndexList [1], and a reply [u] turns the map into
                    // {0:http-a, 1:u, 2:http-c}.
                    for (imgIndex in images) {
                        portraitList.put(imgIndexList[index], imgIndex.url)
                        index++
                    }
                }
                // Same join as the no-upload branch. The builder is empty on entry because that
                // branch did not run, so the example above yields "http-a,u,http-c".
                for (index in portraitList) {
                    if (index.key < imgList.size - 1) {
                        list.append(index.value).append(",")
                    } else {
                        list.append(index.value)
                    }
                }
                XLog.d(">>upimg>>portraitList2=$list")
                model.submitProfile(
                    consumer.portrait,
                    list.toString(),
                    consumer.realName,
                    consumer.gender,
                    consumer.position,
                    consumer.companyName,
                    consumer.school,
                    consumer.skills,
                    consumer.skillsCustom,
                    consumer.interests,
                    consumer.interestsCustom,
                    consumer.introduce
                )
            }

            /**
             * An upload failure ends the chain here: submitProfile is not called and only the
             * message reaches editResult.
             */
            override fun onFailure(message: String) {
                model.editResult.postValue(BaseEntity(message))
            }

        }
    }
}
