package ad.session;

/*
 * 控制广告展示的状态
 *
 */
public interface AdPolicy {

}
