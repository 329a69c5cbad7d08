package ro.syderio.beerhunter;

import d.a.e.b_2;

/**
 * Adds no members, so all behaviour comes from the superclass.
 */
public class BaseApplication extends b_2 {
}
