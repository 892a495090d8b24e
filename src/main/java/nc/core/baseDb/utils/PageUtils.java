/*
 * Builds a PagedListWithDetails from a Spring Page. It passes the page's whole content list to
 * listFunction in one call and keeps the total element count across all pages.
 */
package nc.core.baseDb.utils;

import java.util.List;
import java.util.function.Function;

import nc.core.systemutil.base.page.PagedListWithDetails;

import org.springframework.data.domain.Page;

public class PageUtils {

    public static < E, D > PagedListWithDetails< D > newPagedListWithDetailsFromListFunction( Page< E > page, Function< List< E >, List< D > > listFunction ) {
        return new PagedListWithDetails<>( listFunction.apply( page.getContent() ), page.getTotalElements() );
    }
}
