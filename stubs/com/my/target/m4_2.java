// Stand-in for the myTarget SDK's internal m4_2: a value its internal hooks are handed.
package com.my.target;

public class m4_2 {
}
