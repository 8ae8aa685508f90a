// Stand-in for the UI kit's listener of a holder's attach and detach.
package com.norrirel.adapter.viewholder.event;

public interface ViewHolderLifeCycleListener {
}
