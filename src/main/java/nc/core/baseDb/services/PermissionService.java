/*
 * Registers an empty Spring service bean that declares no members.
 */
package nc.core.baseDb.services;

import org.springframework.stereotype.Service;

@Service
public class PermissionService {
}
