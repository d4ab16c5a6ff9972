/* Stand-in for Branch's BranchError, written for this project. */
package io.branch.referral;

public class BranchError {
}
