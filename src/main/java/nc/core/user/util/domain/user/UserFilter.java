/*
 * Criterion for listing users; it holds the user group whose members are wanted.
 */
package nc.core.user.util.domain.user;

import nc.core.user.util.domain.userGroup.UserGroupDetails;

public class UserFilter {

    private final UserGroupDetails userGroupDetails;

    public UserFilter( UserGroupDetails userGroupDetails ) {
        this.userGroupDetails = userGroupDetails;
    }

    public UserGroupDetails getUserGroupDetails() {
        return userGroupDetails;
    }
}
