/*
 * Static factory that builds a UserGroupDetails from its UUID alone.
 */
package nc.core.user.util.utils.domain.userGroup;

import java.util.UUID;

import nc.core.user.util.domain.userGroup.UserGroupDetails;

public class UserGroupDetailsUtils {

    public static UserGroupDetails newUserGroupDetails( UUID uuid ) {
        return new UserGroupDetails( uuid );
    }
}
