// Stand-in for the Lewan (Leyun) SDK (cn.leqi.leyun): told the init result as JSON {status, message}.
package cn.leqi.leyun.listen;

public interface InitedListener {
	void getInitedResult(String jsonString);
}
