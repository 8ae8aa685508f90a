// Stand-in for the maso RPC library's paged response data.
package cn.brivovia.maso.base.model.page.index;

public class IndexPageResponse {
}
