// Stand-in for the UI kit's list item that names its view type.
package com.norrirel.adapter.model;

public interface TypeItem {
    int getItemType();
}
