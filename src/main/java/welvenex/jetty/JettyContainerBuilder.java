/*
 * Sets up the inherited context before the server starts; build returns the same object as a
 * JettyContainer.
 */
package welvenex.jetty;

import java.util.function.Supplier;

import welvenex.deployables.Deployable;

public class JettyContainerBuilder extends JettyContainer {

    public static JettyContainerBuilder forDeployable( Deployable deployable ) {
        JettyContainerBuilder builder = new JettyContainerBuilder();
        builder.deployable = deployable;
        return builder;
    }

    public JettyContainerBuilder deployContext( String path ) {
        context.setContextPath( path );
        return this;
    }

    public JettyContainerBuilder servletVariable( String name, Supplier<String> value ) {
        // The supplier is called right away, so the value is fixed when the builder is set up.
        context.setInitParameter( name, value.get() );
        return this;
    }

    public JettyContainer build() {
        return this;
    }
}
