// Stand-in for the UI kit's MVP view marker.
package com.norrirel.mvp.core;

public interface IView {
}
