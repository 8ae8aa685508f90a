// Stand-in for the maso RPC library's paged request data: the page number (from 1) and its size.
package cn.brivovia.maso.base.model.page.index;

public class IndexPageRequest {
    public Page page = new Page();

    public static class Page {
        public int page;
        public int size;
    }
}
