// Stand-in for the Kodik and Alloha player servers on localhost:8089, building each answer from the request.
const base = 'http://localhost:8089', json = JSON.stringify;
require('http').createServer((req, res) => {
  const url = new URL(req.url, base), p = url.pathname.split('/'), q = url.searchParams;
  const source = audioId => ({label: 'Voice ' + audioId, audioId, quality: {720: `${base}/hls/${q.get('token')}/${p[2]}/${audioId}`}});
  res.end({
    kodik: `<option value="1">Dub One</option><option value="2" data-media="${p[3]}0" data-hash="${p[4]}f">Dub Two</option>`,
    links: json({links: {720: [{src: `${base}/hls/${p[2]}/${p[3]}`}]}, subtitles: [{language: 'ru', src: `${base}/ru/${p[2]}`}, {src: `${base}/en/${p[2]}`}]}),
    alloha: q.has('season') ? `<script>var fileList = ${json({id: q.get('season') * 1000 + +q.get('episode'), title: 'Ep'})};` : '',
    sources: json([{...source('a1'), default: true}, source('b2')]),
  }[p[1]]);
}).listen(8089, 'localhost');
