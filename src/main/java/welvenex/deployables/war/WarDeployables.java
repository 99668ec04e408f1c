/*
 * Fluent deployable description where each call returns the same object. Only the added packages
 * matter to the container, and build returns this instance itself.
 */
package welvenex.deployables.war;

import welvenex.deployables.Deployable;

public class WarDeployables extends Deployable {

    public static WarDeployables named( String name ) {
        // The name argument is ignored.
        return new WarDeployables();
    }

    public WarDeployables addPackage( Package pkg ) {
        packages.add( pkg );
        return this;
    }

    // The pom's dependencies are on this JVM's classpath already.
    public WarDeployables withPomDependencies() {
        return this;
    }

    public Deployable build() {
        return this;
    }
}
