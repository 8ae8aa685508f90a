/*
 * Uploads the editor's images and then publishes them for the current game. uploadImages maps each
 * image to an upload Observable, collects the results into one list, and reports to the view
 * through subscriber and action classes that call back into the package-visible methods here.
 * uploadFile submits one jpg upload task per file, and publishImages sends the list to the
 * repository on the io scheduler with results delivered on the ui scheduler.
 */
package com.ct.rantu.game.image.editor;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.business.util.schedulers.SchedulerProvider;
import com.ct.rantu.game.image.data.GameImageRepositoryImpl;
import com.ct.rantu.game.image.domain.GameImageRepository;
import com.ct.rantu.libraries.mvp.base.BaseMvpPresenter;
import com.ct.rantu.libraries.upload.UploadCallback;
import com.ct.rantu.libraries.upload.UploadManager;
import com.ct.rantu.libraries.upload.UploadTask;

import java.util.List;

import rx.Observable;

public final class ImageEditorPresenter extends BaseMvpPresenter<ImageEditorContract.View, GameImageRepository> implements ImageEditorContract.Presenter {
    /**
     * 上传图片的网络业务层
     */
    GameImageRepository repository;
    /**
     * Set by start and used by publishImages.
     */
    int gameId;

    /**
     * 复制图片数据并创建单张图片的上传流程
     */
    Observable uploadImage(GameImage image) {
        // The upload flow receives both the original image and a copy made before the upload.
        GameImage copy = GameImage.copyOf(image);
        return Observable.create(new UploadImageOnSubscribe(this, image, copy));
    }

    /**
     * 以jpg格式上传文件，并开启图片尺寸自动优化
     */
    void uploadFile(String path, UploadCallback callback) {
        UploadManager manager = UploadManager.getInstance();
        // Enables the image.auto_size_opt option and registers a progress listener; the caller's
        // callback receives the result.
        UploadTask.Builder builder = new UploadTask.Builder().setFilePath(path).asImage().setFileSuffix("jpg")
                .putOption("image.auto_size_opt", true);
        // Each file gets a new task with its own UploadProgressListener; the given callback receives
        // the result.
        builder.options.listener = new UploadProgressListener(this);
        manager.submit(builder.setCallback(callback).build());
    }

    /**
     * 发布已上传的图片列表
     */
    void publishImages(List images) {
        // Registered through addSubscription. UploadResultObserver receives the result along
        // with the same list that was sent.
        addSubscription(repository.publish(gameId, images)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new UploadResultObserver(this, images)));
    }

    /**
     * 初始化数据仓库
     */
    @Override
    public final void initModel() {
        // The repository is created here rather than injected.
        repository = new GameImageRepositoryImpl();
    }

    @Override
    public final void start(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public final void uploadImages(List<GameImage> selectedImages) {
        // toList emits once, after every per-image upload has completed, and flatMap can emit the
        // results in completion order rather than input order. doOnSubscribe shows the loading
        // dialog when the chain starts.
        Observable imagesChain = Observable.from(selectedImages)
                .flatMap(new UploadImageFunc(this))
                .toList()
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .doOnSubscribe(new ShowLoadingAction(this));

        imagesChain.subscribe(new ImagesUploadSubscriber(this));
    }
}
