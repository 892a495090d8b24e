/*
 * Feign client for the user service. Its base URL comes from the user-service.url property, and
 * list POSTs a UserFilter as the JSON request body to /user/list.
 */
package nc.core.user.util.services.feign;

import nc.core.user.util.domain.user.UserFilter;
import nc.core.user.util.domain.user.UserList;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient( name = "user-service", url = "${user-service.url}" )
public interface UserFeignService {

    @PostMapping( "/user/list" )
    UserList list( @RequestBody UserFilter filter );
}
