/*
 * Holds the packages whose servlet classes a container registers on start.
 */
package welvenex.deployables;

import java.util.ArrayList;
import java.util.List;

public class Deployable {

    public final List<Package> packages = new ArrayList<>();
}
