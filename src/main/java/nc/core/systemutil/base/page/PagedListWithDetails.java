/*
 * A generic page result: the items on one page, together with the total count of items across all
 * pages.
 */
package nc.core.systemutil.base.page;

import java.util.List;

public class PagedListWithDetails< T > {

    private final List< T > list;

    private final long totalCount;

    public PagedListWithDetails( List< T > list, long totalCount ) {
        this.list = list;
        this.totalCount = totalCount;
    }

    public List< T > getList() {
        return list;
    }

    public long getTotalCount() {
        return totalCount;
    }
}
