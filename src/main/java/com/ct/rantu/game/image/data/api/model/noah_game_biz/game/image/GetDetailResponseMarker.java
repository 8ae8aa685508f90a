package com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image;

/**
 * Declares an empty package-local class with no fields or methods.
 */
final class GetDetailResponseMarker {
}
