// Stand-in for Glide's Resource under its shortened name.
package j3

class w_2
