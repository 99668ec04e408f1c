/*
 * Runs a web app in two Jetty containers and checks that a servlet variable changes its response.
 * Both containers deploy the same WAR, built from HelloServlet's package plus its POM
 * dependencies, at "/app/"; only one is given a "message" variable. The runner binds them by name
 * through ContainerModule and injects them into the matching fields, and each test sends a GET and
 * checks the status and body text.
 */
package welvenex.testing.envvariables;

import com.jayway.restassured.RestAssured;
import com.jayway.restassured.response.Response;

import welvenex.WelvenexModule;
import welvenex.annotations.InjectContainer;
import welvenex.deployables.Deployable;
import welvenex.deployables.war.WarDeployables;
import welvenex.jetty.JettyContainer;
import welvenex.jetty.JettyContainerBuilder;
import welvenex.junit4.WelvenexRunner;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(WelvenexRunner.class)
public class EnvironmentVariablesJettyTest {
    
    public static final class ContainerModule extends WelvenexModule {
        @SuppressWarnings("deprecation")
        @Override
        protected void configureContainers() {
            Deployable localApp = WarDeployables.named( "app" ).addPackage( HelloServlet.class.getPackage() )
                                                .withPomDependencies().build();
            JettyContainer noEnvContainer = JettyContainerBuilder.forDeployable( localApp ).deployContext( "/app/" )
                                                                 .build();

            JettyContainer envContainer = JettyContainerBuilder.forDeployable( localApp )
                                                               .servletVariable( "message", () -> "HELLO!" )
                                                               .deployContext( "/app/" ).build();

            // These names must match the @InjectContainer names on the fields, or the injection
            // would not find the containers.
            bindContainer( "noenv", noEnvContainer );
            bindContainer( "env", envContainer );
        }
    }
    
    @InjectContainer(name="noenv")
    JettyContainer noenv;

    @InjectContainer(name="env")
    JettyContainer env;

    @Test
    public void testNoEnv() throws InterruptedException {
        String address = noenv.httpFormat( 8080 );
        Response response = RestAssured.when().get( address ).thenReturn();
        response.then().statusCode( 200 );
        // Without the "message" variable, the test expects "Meanie!" rather than "HELLO!".
        response.then().body( Matchers.containsString( "Meanie!" ) );
    }

    @Test
    public void testEnv() throws InterruptedException {
        String address = env.httpFormat( 8080 );
        Response response = RestAssured.when().get( address ).thenReturn();
        response.then().statusCode( 200 );
        response.then().body( Matchers.containsString( "HELLO!" ) );
    }
}
