// Stand-in for the UI kit's mvp list presenter: loads a list's first page, its next page, and
// reloads it from the start.
package com.norrirel.mvp.template.list;

import com.norrirel.mvp.core.IPresenter;
import com.norrirel.mvp.core.IView;

public interface ListViewPresenter<V extends IView> extends IPresenter<V> {
    /** Reloads from the first page; pulled is true when the user pulled the list down. */
    void refresh(boolean pulled);

    void loadFirst();

    void loadNext();
}
