/*
 * Response of a user list request; it holds the users as ResourceDetails.
 */
package nc.core.user.util.domain.user;

import java.util.List;

import nc.core.util.domain.resource.ResourceDetails;

public class UserList {

    private List< ResourceDetails > userDetailsList;

    public List< ResourceDetails > getUserDetailsList() {
        return userDetailsList;
    }
}
