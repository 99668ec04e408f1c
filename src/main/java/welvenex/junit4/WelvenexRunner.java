/*
 * JUnit 4 runner that builds the test class's first public nested class as a WelvenexModule. It
 * adds the module's containers as class rules and fills @InjectContainer fields on each new test
 * instance.
 */
package welvenex.junit4;

import java.util.List;

import welvenex.WelvenexModule;
import welvenex.annotations.InjectContainer;

import org.junit.rules.TestRule;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkField;

public class WelvenexRunner extends BlockJUnit4ClassRunner {

    private final WelvenexModule module;

    public WelvenexRunner( Class<?> testClass ) throws Exception {
        super( testClass );
        // The nested class needs a public no-arg constructor.
        module = (WelvenexModule) testClass.getClasses()[0].newInstance();
    }

    @Override
    protected List<TestRule> classRules() {
        List<TestRule> rules = super.classRules();
        // As class rules, the containers start once before all tests in the class and stop after
        // the last one.
        rules.addAll( module.containers.values() );
        return rules;
    }

    @Override
    protected Object createTest() throws Exception {
        Object test = super.createTest();
        for ( FrameworkField field : getTestClass().getAnnotatedFields( InjectContainer.class ) ) {
            field.getField().setAccessible( true );
            // If no container is bound under that name, the field is set to null.
            field.getField().set( test, module.containers.get( field.getAnnotation( InjectContainer.class ).name() ) );
        }
        return test;
    }
}
