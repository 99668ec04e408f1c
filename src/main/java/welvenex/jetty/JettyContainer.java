package welvenex.jetty;

import java.io.File;
import java.net.InetSocketAddress;

import javax.servlet.Servlet;

import welvenex.deployables.Deployable;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.util.component.LifeCycle;
import org.junit.rules.ExternalResource;

public class JettyContainer extends ExternalResource {

    /**
     * Port 0 makes the server take a free port when it starts, which httpFormat then reports.
     */
    final Server server = new Server( new InetSocketAddress( "localhost", 0 ) );

    final ServletContextHandler context = new ServletContextHandler( server, "/" );

    Deployable deployable;

    @Override
    protected void before() throws Exception {
        for ( Package pkg : deployable.packages ) {
            // Looks up the package as a directory on the system classpath, e.g.
            // welvenex.testing.envvariables becomes welvenex/testing/envvariables.
            for ( String file : new File( ClassLoader.getSystemResource( pkg.getName().replace( '.', '/' ) ).toURI() ).list() ) {
                String name = pkg.getName() + "." + file.replace( ".class", "" );
                if ( file.endsWith( ".class" ) && Servlet.class.isAssignableFrom( Class.forName( name ) ) ) {
                    context.addServlet( name, "/*" );
                }
            }
        }
        server.start();
    }

    @Override
    protected void after() {
        LifeCycle.stop( server );
    }

    public String httpFormat( int port ) {
        // The real port comes from the started server, not from this argument.
        assert port == 8080;
        return server.getURI().toString();
    }
}
