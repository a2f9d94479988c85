/*
 * Declares a public class with no members.
 */
package app.navigation.json;

public class JsonUtils {

}
