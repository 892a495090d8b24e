/*
 * Maps a list of entities to a list of details with the given function, element by element and
 * keeping the order.
 */
package nc.core.util.utils.resource;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ResourceDetailsUtils {

    public static < E, D > List< D > newDetailsList( List< E > entityList, Function< E, D > detailsFunction ) {
        return entityList.stream()
                .map( detailsFunction )
                .collect( Collectors.toList() );
    }
}
