/*
 * Test servlet that prints the "message" init parameter, which servletVariable can set, or
 * "Meanie!" when the parameter is not set.
 */
package welvenex.testing.envvariables;

import java.io.IOException;

import javax.servlet.GenericServlet;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class HelloServlet extends GenericServlet {

    @Override
    public void service( ServletRequest request, ServletResponse response ) throws IOException {
        String message = getServletContext().getInitParameter( "message" );
        response.getWriter().print( message == null ? "Meanie!" : message );
    }
}
