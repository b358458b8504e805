// Stand-in for the outside base library's BaseDependency, which no registry serves.
package com.tesber.base;

public class BaseDependency {
}
