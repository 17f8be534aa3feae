/*
 * Drives the profile editing screen. Each public method sends one request through ApiClient and
 * publishes the response to its own MutableLiveData; on failure it publishes a BaseEntity wrapping
 * the error message instead. Text and number fields go straight to updateUserInfo, which takes
 * twelve positional arguments: one is filled and the rest are null. Images take a longer path.
 * They are compressed on an io thread and uploaded as multipart parts. For portraits, the returned
 * URLs are merged back into the original order and saved as one comma-joined string through
 * updatePortrait.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.elvishew.xlog.XLog
import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.base.entity.AvatorImageEntity
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.UploadImageEntityVO
import com.lanlaria.base.entity.UserEntity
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

class EditUserInfoViewModel : BaseViewModel() {

    /**
     * Every LiveData here carries both outcomes, so observers must inspect the entity rather than
     * wait for a separate error signal.
     */
    val genderResult = MutableLiveData<BaseEntity<Any>>()
    val personalityResult = MutableLiveData<BaseEntity<Any>>()
    val avatarResult = MutableLiveData<BaseEntity<AvatorImageEntity>>()
    val userInfoResult = MutableLiveData<BaseEntity<UserEntity>>()
    val statusResult = MutableLiveData<BaseEntity<Any>>()
    /**
     * The portrait flow has three ways to finish, and all of them publish here: a thrown error in
     * uploadPortraits, a failed multi-image upload, or the final updatePortrait response.
     */
    val portraitResult = MutableLiveData<BaseEntity<Any>>()

    /**
     * The callbacks below use setValue, which LiveData allows only on the main thread, so they
     * rely on ioToMain to deliver them there.
     */
    fun loadUserInfo() {
        ApiClient.getInstance().getUserInfo()
            .compose(RxSchedulers.ioToMain<BaseEntity<UserEntity>>())
            .subscribe(object : HttpObserver<BaseEntity<UserEntity>>() {
                override fun onSuccess(entity: BaseEntity<UserEntity>) {
                    userInfoResult.value = entity
                }

                override fun onFailure(message: String?) {
                    userInfoResult.value = BaseEntity(message)
                }

            })
    }

    fun updateStatus(status: Int) {
        // status is the seventh of updateUserInfo's twelve positional arguments, and every other
        // slot is null, so only this field is sent.
        ApiClient.getInstance().updateUserInfo(null, null, null, null, null, null, status, null, null, null, null, null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        statusResult.value = baseEntity
                    }

                    override fun onFailure(message: String?) {
                        statusResult.value = BaseEntity(message)
                    }

                })
    }

    fun updateGender(gender: Int) {
        // gender fills the fourth positional slot.
        ApiClient.getInstance().updateUserInfo(null, null, null, gender, null, null, null, null, null, null, null, null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        genderResult.value = baseEntity
                    }

                    override fun onFailure(message: String?) {
                        genderResult.value = BaseEntity(message)
                    }

                })
    }

    fun updatePersonality(personality: String, personalityCustom: String, personalityDesc: String) {
        // personality and personalityCustom fill the fifth and sixth slots.
        ApiClient.getInstance().updateUserInfo(null, null, null, null, personality, personalityCustom, null, null, null, null, null, null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        personalityResult.value = baseEntity
                    }

                    override fun onFailure(message: String?) {
                        personalityResult.value = BaseEntity(message)
                    }

                })
    }

    /**
     * Compresses the chosen image, then uploads it as a single part named "file". If the file does
     * not exist, no request is made and avatarResult gets no value.
     */
    fun uploadAvatar(imgFile: File) {
        if (imgFile.exists()) {
            Observable.just(imgFile)
                    .subscribeOn(Schedulers.io())
                    .map(ImageCompressFunction)
                    .subscribe(object :Consumer<File>{
                        // Called on the io thread. The nested upload is subscribed from here and
                        // gets its callbacks through ioToMain.
                        override fun accept(file: File) {
                            uploadFile(file)
                        }

                        private fun uploadFile(file: File) {
                            // The request body wraps the compressed file returned by
                            // ImageCompressFunction, not the original imgFile.
                            val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                            val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
                            ApiClient.getInstance().uploadAvatar(filePart)
                                    .compose(RxSchedulers.ioToMain<BaseEntity<AvatorImageEntity>>())
                                    .subscribe(object : HttpObserver<BaseEntity<AvatorImageEntity>>() {
                                        override fun onSuccess(baseEntity: BaseEntity<AvatorImageEntity>) {
                                            avatarResult.value = baseEntity
                                        }

                                        override fun onFailure(message: String?) {
                                            avatarResult.value = BaseEntity(message)
                                        }
                                    })
                        }
                    }, Consumer<Throwable> {
                        // This error consumer runs on the io thread, for example when compression
                        // throws, so it has to use postValue; setValue would throw there.
                        avatarResult.postValue(BaseEntity(it.message))
                    })
        }
    }

    /**
     * Moves the work to an io thread because upload checks and compresses files synchronously. Any
     * exception thrown inside upload reaches the error lambda and is posted with postValue.
     */
    fun uploadPortraits(faceList: List<String>) {
        Observable.just(faceList)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    upload(it)
                }, {
                    portraitResult.postValue(BaseEntity(it.message))
                })
    }

    /**
     * Every entry is recorded in imagesMap under its index. Only entries that do not start with
     * "http" and exist on disk are compressed and queued as "files[]" parts, with their indexes
     * kept in indexList in the same order as the parts. Example: a remote URL, "/a.jpg" and
     * "/b.jpg", both files present, give indexList [1, 2] and two parts.
     */
    private fun upload(faceList: List<String>) {
        val files = ArrayList<MultipartBody.Part>()
        //图片在原列表中的位置
        val indexList = ArrayList<Int>()
        //本地地址和网络地址
        val imagesMap = LinkedHashMap<Int, String>()
        faceList.forEachIndexed { index, source ->
            imagesMap.put(index, source)
            XLog.d(">>upimg>>source>url=$source")
            val file = File(source)
            val isFileExists = file.exists()
            // A path that is missing locally is not uploaded; its original string stays in
            // imagesMap and is saved as it is.
            if (!source.startsWith("http") && isFileExists) {
                XLog.d(">>upimg>>parts>url=$source")
                indexList.add(index)

                val compressedFile = ImageCompressor.getInstance(LanlariaApplication.appContext).compress(file)
                XLog.d("fileSize=${compressedFile.length()}")
                val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile)
                val body = MultipartBody.Part.createFormData("files[]", compressedFile.name, requestFile)
                files.add(body)
            }
        }

        // The upload callback captures portraitList and appends to it, so it starts empty.
        var portraitList = ""

        // With nothing to upload, the original entries are joined directly. A comma follows every
        // key below faceList.size - 1. For three entries a, b and c, keys 0 and 1 get a comma and
        // key 2 does not, giving "a,b,c".
        if (indexList.isEmpty()) {
            imagesMap.forEach {
                if (it.key < (faceList.size - 1)) {
                    portraitList = portraitList + it.value + ","
                } else {
                    portraitList += it.value
                }
            }
            XLog.d(">>upimg>>portraitList1=$portraitList")
            updatePortrait(portraitList)
        } else {
            ApiClient.getInstance().uploadMultiImg(files)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(object : HttpObserver<BaseEntity<UploadImageEntityVO>>() {
                        // Returned URLs are matched to indexList by position: the i-th url
                        // replaces the entry at indexList[i]. In the example above, a response
                        // [u1, u2] puts u1 at key 1 and u2 at key 2, and the join gives the remote
                        // URL, then u1, then u2.
                        override fun onSuccess(baseEntity: BaseEntity<UploadImageEntityVO>) {
                            val data = baseEntity.data
                            val imageList = data.list
                            if (imageList.isNotEmpty()) {
                                imageList.forEachIndexed { index, entity ->
                                    imagesMap[indexList[index]] = entity.url
                                }
                            }
                            imagesMap.forEach {
                                if (it.key < (faceList.size - 1)) {
                                    portraitList = "$portraitList${it.value},"
                                } else {
                                    portraitList += it.value
                                }
                            }
                            XLog.d(">>upimg>>portraitList2=$portraitList")
                            updatePortrait(portraitList)
                        }

                        override fun onFailure(message: String?) {
                            portraitResult.value = BaseEntity(message)
                        }
                    })
        }
    }

    /**
     * Saves the joined list in the ninth slot of updateUserInfo. Depending on the branch in
     * upload, it is called from the io thread or from an upload callback; either way its own
     * callbacks come back through ioToMain.
     */
    private fun updatePortrait(portraitList: String?) {
        ApiClient.getInstance().updateUserInfo(null, null, null, null, null, null, null, null, portraitList, null, null, null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        portraitResult.value = baseEntity
                    }

                    override fun onFailure(message: String?) {
                        portraitResult.value = BaseEntity(message)
                    }

                })
    }
}
