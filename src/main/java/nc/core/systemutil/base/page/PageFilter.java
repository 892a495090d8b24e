/*
 * Base paging and sorting criteria that filters extend. PageRequestUtils reads the fields to build
 * a Spring PageRequest.
 */
package nc.core.systemutil.base.page;

import org.springframework.data.domain.Sort;

public abstract class PageFilter {

    /**
     * The page is 1-based, because PageRequestUtils subtracts one from it.
     */
    private Integer page;

    private Integer pageSize;

    /**
     * When null, no sort is applied and orderDirection is not read; setOrderBy allows it to change
     * after construction.
     */
    private String orderBy;

    private Sort.Direction orderDirection;

    protected PageFilter() {

    }

    public PageFilter( Integer page, Integer pageSize, String orderBy, Sort.Direction orderDirection ) {
        this.page = page;
        this.pageSize = pageSize;
        this.orderBy = orderBy;
        this.orderDirection = orderDirection;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy( String orderBy ) {
        this.orderBy = orderBy;
    }

    public Sort.Direction getOrderDirection() {
        return orderDirection;
    }
}
