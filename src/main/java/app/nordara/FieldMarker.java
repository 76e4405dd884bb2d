package app.nordara;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段标记注解
 */
@Retention(RetentionPolicy.RUNTIME) // 注解存活时间
@Target(ElementType.FIELD) // 注解修饰目标
public @interface FieldMarker {

}
