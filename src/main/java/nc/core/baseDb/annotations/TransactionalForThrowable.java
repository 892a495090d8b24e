/*
 * Marks a class or method to run in a Spring transaction that rolls back on any Throwable, checked
 * exceptions included.
 */
package nc.core.baseDb.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.transaction.annotation.Transactional;

@Target( { ElementType.TYPE, ElementType.METHOD } )
@Retention( RetentionPolicy.RUNTIME )
@Transactional( rollbackFor = Throwable.class )
public @interface TransactionalForThrowable {
}
