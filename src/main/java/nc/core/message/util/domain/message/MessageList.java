/*
 * One page of messages: the page size, the total number of matching messages across all pages, and
 * the details on this page.
 */
package nc.core.message.util.domain.message;

import java.util.List;

public class MessageList {

    private final int pageSize;

    private final long totalCount;

    private final List< MessageDetails > list;

    public MessageList( int pageSize, long totalCount, List< MessageDetails > list ) {
        this.pageSize = pageSize;
        this.totalCount = totalCount;
        this.list = list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public List< MessageDetails > getList() {
        return list;
    }
}
