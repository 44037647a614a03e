// Stand-in for the myTarget SDK's internal k_2: a value its internal hooks are handed.
package com.my.target;

public class k_2 {
}
