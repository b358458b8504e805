// Stand-in for the outside base library's Factory marker, which no registry serves.
package com.tesber.base;

public interface Factory {
}
