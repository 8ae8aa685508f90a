/*
 * Applies a finished vote to the shown image, observed on the UI scheduler. On success the image
 * records the vote, its like count moves by one, and the panel redraws; failures are only logged.
 */
package com.ct.rantu.game.image.detail;

import com.ct.rantu.business.log.ErrorLogger;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;

import rx.Subscriber;

final class VoteSubscriber extends Subscriber<Boolean> {
    final GameImageDetailPresenter presenter;
    final GameImage image;
    final int voteType;

    VoteSubscriber(GameImageDetailPresenter gameImageDetailPresenter, GameImage gameImage, int voteType) {
        this.presenter = gameImageDetailPresenter;
        this.image = gameImage;
        this.voteType = voteType;
    }

    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onError(Throwable e) {
        ErrorLogger.log(e);
    }

    @Override
    public final void onNext(Boolean success) {
        if (success) {
            this.image.userOption = voteType;
            // voteType 1 counts as a like, so 5 becomes 6; any other type turns 5 into 4.
            this.image.likeCount = (voteType == 1) ? image.likeCount + 1 : image.likeCount - 1;
            presenter.view.getGameImageView().update(image);
        }
    }
}
