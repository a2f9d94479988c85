/*
 * Enumerates user action kinds, from call and click through share, plus unknown.
 */
package app.types;

public enum ActionType
{
    call,
    click,
    click_second,
    deals,
    details,
    details_second,
    expand,
    impression,
    map,
    map_all,
    menu,
    navigation,
    share,
    unknown,
}
