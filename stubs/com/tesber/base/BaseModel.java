// Stand-in for the outside base library's BaseModel, which no registry serves.
package com.tesber.base;

public class BaseModel {
}
