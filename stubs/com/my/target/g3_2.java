// Stand-in for the myTarget SDK's internal g3_2: a value its internal hooks are handed.
package com.my.target;

public class g3_2 {
}
