/*
 * Static factory that wraps a user group into a UserFilter.
 */
package nc.core.user.util.utils.domain.user;

import nc.core.user.util.domain.user.UserFilter;
import nc.core.user.util.domain.userGroup.UserGroupDetails;

public class UserFilterUtils {

    public static UserFilter newUserFilter( UserGroupDetails userGroupDetails ) {
        return new UserFilter( userGroupDetails );
    }
}
