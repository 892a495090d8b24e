/*
 * Request-scoped bean that gives the current user's UUID, read from the X-User-Uuid header of the
 * HTTP request being handled.
 */
package nc.core.util.configs;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

@Component
@RequestScope
public class AuthenticationToken {

    public static final String USER_UUID_HEADER = "X-User-Uuid";

    @Autowired
    private HttpServletRequest request;

    /**
     * A missing or malformed header makes UUID.fromString throw rather than return null.
     */
    public UUID getUserUuid() {
        return UUID.fromString( request.getHeader( USER_UUID_HEADER ) );
    }
}
