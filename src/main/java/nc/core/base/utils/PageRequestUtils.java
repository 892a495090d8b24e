/*
 * Turns a PageFilter into a Spring PageRequest. It converts the filter's 1-based page to the
 * 0-based index (page 3 becomes 2) and adds a single-column sort only when orderBy is set.
 */
package nc.core.base.utils;

import nc.core.systemutil.base.page.PageFilter;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;

public class PageRequestUtils {

    public static PageRequest newPageRequest( PageFilter filter ) {
        Sort sort = filter.getOrderBy() == null ? Sort.unsorted() : Sort.by( new Sort.Order( filter.getOrderDirection(), filter.getOrderBy() ) );
        return PageRequest.of( filter.getPage() - 1, filter.getPageSize(), sort );
    }
}
