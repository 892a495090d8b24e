/*
 * User group reference that carries only a UUID and leaves both timestamps null.
 */
package nc.core.user.util.domain.userGroup;

import java.util.UUID;

import nc.core.util.domain.resource.ResourceDetails;

public class UserGroupDetails extends ResourceDetails {

    public UserGroupDetails( UUID uuid ) {
        super( uuid, null, null );
    }
}
