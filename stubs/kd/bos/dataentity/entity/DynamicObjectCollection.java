/*
 * Stand-in for the host platform's entry rows of a data entity.
 */
package kd.bos.dataentity.entity;

import java.util.ArrayList;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {
}
