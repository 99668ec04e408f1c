/*
 * Base class for a test's container setup: subclasses register named JUnit rules in
 * configureContainers, which runs inside this constructor.
 */
package welvenex;

import java.util.HashMap;
import java.util.Map;

import org.junit.rules.TestRule;

public abstract class WelvenexModule {

    public final Map<String, TestRule> containers = new HashMap<>();

    public WelvenexModule() {
        // This runs before subclass field initializers, so configureContainers cannot rely on the
        // subclass's own fields.
        configureContainers();
    }

    protected abstract void configureContainers();

    protected void bindContainer( String name, TestRule container ) {
        containers.put( name, container );
    }
}
