// Stand-in for the UI kit's mvp view marker.
package com.norrirel.mvp.core;

public interface IView {
}
